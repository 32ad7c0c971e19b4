/*
 * Base class for a SQLite table whose rows get an autoincrement integer key named _id. Subclasses
 * supply the column-to-type map used by createTable and the row conversion used by insert.
 * Exceptions from either operation are caught and passed to a logger, never rethrown.
 */
package unnamed;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.bytedance.sdk.component.utils.n;

import java.util.HashMap;

public abstract class DatabaseTable<T> {
    public final String idColumn;
    public final String tableName;

    public DatabaseTable(String tableName){
        this.idColumn = "_id";
        this.tableName = tableName;
    }

    public void insert(SQLiteDatabase db, T t){

        // A null database or item is ignored without any error.
        if(db == null || t == null){ return; }

        try{
            db.insert(tableName, null, toContentValues(t));
        }catch(Exception e){ ErrorLogger.log(e); }
    }

    public abstract ContentValues toContentValues(T t);

    public void createTable(SQLiteDatabase db){
        try {
            final StringBuilder columnsBuilder = new StringBuilder();
            columnsBuilder.append("CREATE TABLE ");
            columnsBuilder.append(tableName);
            columnsBuilder.append(" (").append(idColumn).append(" INTEGER PRIMARY KEY AUTOINCREMENT, ");

            final HashMap<String, String> map = getColumns();

            // With a null map the method returns before any SQL runs, so no table is created.
            if(map == null){ return; }

            // Columns follow HashMap iteration order, not the order in which the subclass added
            // them.
            for (String name : map.keySet()){
                columnsBuilder.append(name).append(" ").append(map.get(name)).append(",");
            }

            // Drops the comma after the last column. For example, {name: TEXT} on table t yields
            // "CREATE TABLE t (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT)".
            columnsBuilder.delete(columnsBuilder.length() - 1, columnsBuilder.length());
            columnsBuilder.append(")");

            db.execSQL(columnsBuilder.toString());
        } catch (Exception e) {
            n.vf(e);
        }
    }

    public abstract HashMap<String, String> getColumns();
}
