/*
 * Request kinds passed as the first argument to each JsonPayloadBuilder2 wrapper.
 */
package app.core;

public enum RequestType {
    DEFAULT, JSON, FEEDBACK, REPORT, PUBLIC_KEY;
}
