package app.core;

public class FeedbackCountdownTimer {
}
