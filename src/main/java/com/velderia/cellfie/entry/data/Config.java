package com.velderia.cellfie.entry.data;

/** Build switches of the Cellfie Entry SDK: production gateway, and the gateway library's output log. */
public class Config {
    public static boolean bPROD = true;
    public static boolean bOUTPUT_LOG = false;
}
