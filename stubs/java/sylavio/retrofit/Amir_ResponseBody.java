// Stand-in for sylavio.retrofit.Amir_ResponseBody (a response body of the B4A Retrofit wrapper): written from its callers in this project.
package sylavio.retrofit;

/** The body text of one answer, read once on the network thread so that it can be read again and again. */
public class Amir_ResponseBody {
    private final String text;

    Amir_ResponseBody(String text) {
        this.text = text;
    }

    public String getString() {
        return text;
    }
}
