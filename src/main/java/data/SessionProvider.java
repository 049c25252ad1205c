/*
 * Holds a DaoSession that is set from outside and runs category searches on it. Both instance and
 * session must be assigned before searchCategories is called.
 */
package data;

import cute.cats.kittens.wallpapers.model.Category;
import cute.cats.kittens.wallpapers.model.CategoryDao;
import cute.cats.kittens.wallpapers.model.DaoSession;

import java.util.List;

/**
 * Shares the application's DaoSession between screens and searches the cached categories.
 */
public class SessionProvider {

    public static SessionProvider instance;
    public DaoSession session;

    /** Categories whose title contains the query, ignoring case. */
    public List<Category> searchCategories(String query) {
        // The query is placed inside a LIKE pattern, so a typed % or _ acts as a wildcard;
        // SQLite's LIKE ignores ASCII case, so "cat" matches "Cute Cats".
        return session.getCategoryDao().queryBuilder().where(CategoryDao.Properties.Title.like("%" + query + "%")).list();
    }
}
