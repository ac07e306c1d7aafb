/*
 * Callback reporting a file on success, an IOException on failure, and completion.
 */
package app.callback;

import java.io.File;
import java.io.IOException;

public interface ResultCallback {
    void onSuccess(File f);

    void onFailure(IOException iOException);

    void onComplete();
}
