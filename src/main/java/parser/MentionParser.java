package parser;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The mentions of a rich text (see RichTextHelper for the markup). parse keeps the user ids of
 * the last text parsed.
 */
public class MentionParser {

    private static final Pattern MENTION = Pattern.compile("<at uid=\"([^\"]*)\">(.*?)</at>");
    private static final MentionParser INSTANCE = new MentionParser();

    private final List<String> userIds = new ArrayList<>();

    public static MentionParser getInstance() {
        return INSTANCE;
    }

    public synchronized void parse(String raw) {
        userIds.clear();
        Matcher m = MENTION.matcher(raw == null ? "" : raw);
        while (m.find()) {
            userIds.add(m.group(1));
        }
    }

    /** The user ids of the last parse, in text order: a copy, so the caller can't change them. */
    public synchronized List<String> getUserIds() {
        return new ArrayList<>(userIds);
    }
}
