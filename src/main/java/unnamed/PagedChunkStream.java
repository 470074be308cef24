package unnamed;

import java.io.IOException;
import java.io.InputStream;

// A firmware image read in chunks: the image file's stream, its length and how much of it is left to send.
public class PagedChunkStream {
    public final InputStream input;
    public int length;
    public int position;

    public PagedChunkStream(InputStream input) throws IOException {
        this.input = input;
        this.length = input != null ? input.available() : 0;
    }

    public int getRemaining() {
        return length - position;
    }
}
