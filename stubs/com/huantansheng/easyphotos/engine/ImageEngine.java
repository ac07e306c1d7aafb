// Stand-in for EasyPhotos (JitPack-only): the image engine the album draws with (the stand-in album draws nothing).
package com.huantansheng.easyphotos.engine;

public interface ImageEngine {
}
