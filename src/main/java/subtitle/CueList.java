/*
 * Holds a fixed list of cues with start and end times in microseconds, and answers time queries
 * against them. The constructor lays each cue's start and end into a pairs array and also builds a
 * sorted copy of every bound. getCues scans the pairs for cues active at a time, while
 * findEventIndex, getEventTimeUs and getEventCount work on the sorted bounds.
 */
package subtitle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import util.BinarySearch;
import util.Preconditions;

public final class CueList implements text.TimedTextSource {
    public final List<CueEntry> cues;
    public final long[] intervals;
    public final long[] sortedBounds;

    /**
     * intervals keeps start and end at 2i and 2i+1, for example cues [0,5) and [2,3) give
     * [0,5,2,3]. cues is an unmodifiable copy, so later changes to the passed list do not reach
     * it.
     */
    public CueList(List<CueEntry> cueEntrys) {
        this.cues = Collections.unmodifiableList(new ArrayList<>(cueEntrys));
        this.intervals = new long[cueEntrys.size() * 2];
        for (int i = 0; i < cueEntrys.size(); i++) {
            CueEntry cueEntry = cueEntrys.get(i);
            long[] bounds = this.intervals;
            int pos = i * 2;
            bounds[pos] = cueEntry.startUs;
            bounds[pos + 1] = cueEntry.endUs;
        }
        // The sorted copy keeps duplicates, so [0,5,2,3] becomes [0,2,3,5], and a time shared by
        // two cues appears twice.
        long[] bounds = this.intervals;
        long[] copy = Arrays.copyOf(bounds, bounds.length);
        this.sortedBounds = copy;
        Arrays.sort(copy);
    }

    /**
     * A search index at or past the end of sortedBounds means no later event, so -1 is returned.
     */
    @Override // text.TimedTextSource
    public int findEventIndex(long timeUs) {
        int index = BinarySearch.binarySearchCeil(this.sortedBounds, timeUs, false, false);
        long[] bounds = this.sortedBounds;
        return index < bounds.length ? index : -1;
    }

    /**
     * A cue is active when start <= timeUs < end, so with [0,5) a time of 5 excludes it.
     */
    @Override // text.TimedTextSource
    public List<text.Cue> getCues(long timeUs) {
        ArrayList arrayList = new ArrayList();
        ArrayList<CueEntry> unpositioned = new ArrayList<>();
        for (int i = 0; i < this.cues.size(); i++) {
            long[] bounds = this.intervals;
            int pos = i * 2;
            if (bounds[pos] <= timeUs && timeUs < bounds[pos + 1]) {
                CueEntry cueEntry = this.cues.get(i);
                // cues without a line are stacked by start time below
                if (cueEntry.cue.line == -3.4028235E38f) {
                    unpositioned.add(cueEntry);
                } else {
                    arrayList.add(cueEntry.cue);
                }
            }
        }
        // Cues with no line are ordered by start time, and each then gets line -1, -2 and so on in
        // that order.
        Collections.sort(unpositioned, (first, second) -> Long.compare(first.startUs, second.startUs));
        for (int i = 0; i < unpositioned.size(); i++) {
            arrayList.add(((CueEntry) unpositioned.get(i)).cue.toBuilder().setLine(-1 - i, 1).build());
        }
        return arrayList;
    }

    /**
     * Valid indexes run from 0 to getEventCount() - 1, and any other index fails the argument
     * checks.
     */
    @Override // text.TimedTextSource
    public long getEventTimeUs(int index) {
        Preconditions.checkArgument(index >= 0);
        Preconditions.checkArgument(index < this.sortedBounds.length);
        return this.sortedBounds[index];
    }

    @Override // text.TimedTextSource
    public int getEventCount() {
        // Always twice the number of cues, since both bounds of each cue are counted.
        return this.sortedBounds.length;
    }
}
