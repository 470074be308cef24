package app.core;

public class ChangeCommitter {
}
