package unnamed

/** The marker class whose frame StackFrameProbe.firstFrame looks up (as secondFrame does with EmptyMarker). */
class StackProbeTarget
