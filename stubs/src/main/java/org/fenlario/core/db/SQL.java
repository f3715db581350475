/* Stand-in for the management node (not the real node): see the README. */
package org.fenlario.core.db;

/** A bulk delete of one entity class's rows that match the conditions. */
public class SQL extends Conditions<SQL> {
    private SQL(Class<?> entityClass) {
        super(entityClass);
    }

    public static SQL New(Class<?> entityClass) {
        return new SQL(entityClass);
    }

    public int delete() {
        return dbf().tx(() -> bind(dbf().getEntityManager().createQuery("delete" + from())).executeUpdate());
    }

    /** The stand-in keeps no soft-deleted rows: the same as delete. */
    public int hardDelete() {
        return delete();
    }
}
