package za.co.immedia.alchemy.remote.model.mix;

import java.util.List;

/**
 * Description and media of a mix item. Java bean: Kotlin callers use both {@code meta.content = ...}
 * and {@code meta.getContent()}.
 */
public class Meta {

    private String description;
    private List<Content> content;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<Content> getContent() {
        return content;
    }

    public void setContent(List<Content> content) {
        this.content = content;
    }
}
