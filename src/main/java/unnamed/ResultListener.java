/*
 * Defines result code constants 0 through 6 and a callback taking a count and two strings.
 */
package unnamed;

public interface  ResultListener {

    int CODE_0 = 0;
    int CODE_1 = 1;
    int CODE_2 = 2;
    int CODE_3 = 3;
    int CODE_4 = 4;
    int CODE_5 = 5;
    int CODE_6 = 6;

    void onResult (int episodeCount, String earliestOldestImageKey, String parallelScreenAspectRatio);
}
