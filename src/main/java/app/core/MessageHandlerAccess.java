package app.core;

/** Marker type of MessageHandler2's public constructor (the decompiled form of a synthetic accessor). */
public class MessageHandlerAccess {
}
