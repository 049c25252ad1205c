/*
 * A plain entity for the startup config: a nullable row id and an int version. AppConfigDao maps
 * it to a table. AppConfigDao.readEntity builds it with the two-argument constructor.
 */
package cute.cats.kittens.wallpapers.model;

/**
 * The startup config the API serves; its version tells when the search data must be fetched again.
 */
public class AppConfig {

    private Long id;
    private int version;

    public AppConfig() {
    }

    public AppConfig(Long id, int version) {
        this.id = id;
        this.version = version;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
