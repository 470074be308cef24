package app.core;

public enum Key2 {
    REGISTER, SYNC, LAUNCHER_SYNC, PUSH, RETRY, SESSION_REQUEST, SESSION_QUERY, UPDATE, STATUS, STANDALONE, CARRIER, FEEDBACK, BASIC, STANDARD, EXTENDED, PREMIUM, LIMITED, SHARED, LOCAL, GLOBAL, INTERNAL, EXTERNAL, DIRECT, CUSTOM, SPECIAL, GENERAL;

    /** The mode a pushed message asks for; CallEventHandler runs the worker in it. */
    public static Key2 defaultKey = PUSH;
}
