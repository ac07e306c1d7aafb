package app.dsl

import markers.BuilderOnly
import markers.DslFunction

/**
 * DSL示例
 *
 *  build {
 *  }
 *
 *
 */

@DvdControllerEntity
@BuilderOnly
@DslFunction
@SinceKotlin("1.3")
fun build(builder: AdInfo.() -> Unit){
    // The builder is not invoked here.
}
