package app.core;

public class PushWorker {
}
