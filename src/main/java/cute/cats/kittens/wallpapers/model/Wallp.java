/*
 * A plain entity for one wallpaper: its id, full-size image URL, thumbnail URL and an isLast flag.
 * PageCallback reads isLast on the last item of a page to stop paging. FavoritesStore counts
 * stored rows by image.
 */
package cute.cats.kittens.wallpapers.model;

/**
 * One wallpaper: an item of an API feed page, and a row of the favorites table.
 */
public class Wallp {

    private Long id;
    private String image;
    private String thumb;
    private boolean isLast;

    public Wallp() {
    }

    public Wallp(Long id, String image, String thumb, boolean isLast) {
        this.id = id;
        this.image = image;
        this.thumb = thumb;
        this.isLast = isLast;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public boolean getIsLast() {
        return isLast;
    }

    public void setIsLast(boolean isLast) {
        this.isLast = isLast;
    }
}
