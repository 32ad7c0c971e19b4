package androidx.room;

import androidx.arch.core.util.Function;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Function that hands the given {@link SupportSQLiteDatabase} to the owning {@link RoomDatabase}.
 * */
public final class DatabaseApplyFunction implements Function {

    /**
     * The database that receives the applied argument.
     * */
    public final RoomDatabase database;

    /**
     * Creates a function that passes its argument to the given database.
     *
     * @param database The database that needs to execute with this function.
     * */
    public DatabaseApplyFunction(RoomDatabase database){
        this.database = database;
    }

    @Override
    public final Object apply(Object db) {
        // The result of apply is always null, so callers only get the effect on the database.
        database.internalInitInvalidationTracker((SupportSQLiteDatabase) db);
        return null;
    }
}
