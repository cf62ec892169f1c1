// Stand-in for CircleProgressView (not served here): the animation states the stand-in view reports.
package at.grabner.circleprogress;

public enum AnimationState {
    IDLE,
    ANIMATING
}
