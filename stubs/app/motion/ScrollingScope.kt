package app.motion

/** Stand-in for ScrollingLogic's nested scroll scope (an anonymous object in foundation): the [logic] it scrolls through. */
class ScrollingScope(@JvmField val logic: ScrollingLogic)
