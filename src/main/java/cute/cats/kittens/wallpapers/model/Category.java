/*
 * A plain entity for a search category: a nullable row id, a display title, and the feed URL that
 * ListWallpActivity loads. CategoryDao builds it with the empty constructor and then sets each
 * field.
 */
package cute.cats.kittens.wallpapers.model;

/**
 * A search category: its title and the feed of its wallpapers.
 */
public class Category {

    private Long id;
    private String title;
    private String url;

    public Category() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
