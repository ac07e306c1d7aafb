package app.image

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

/**
 * 圆角变换：圆角半径 [radius]，四周留白 [margin]（像素）
 */
class RoundCornerTransform(radius: Int, margin: Int = 0) : RoundedCornersTransformation(radius, margin)
