/* Stand-in for the management node (not the real node): see the README. */
package org.fenlario.core.db;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.persistence.Query;
import javax.persistence.metamodel.SingularAttribute;

/** The where clause that Q and SQL build: JPQL with every value as a parameter. */
abstract class Conditions<S extends Conditions<S>> {
    protected final Class<?> entityClass;
    private final List<String> clauses = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    Conditions(Class<?> entityClass) {
        this.entityClass = entityClass;
    }

    @SuppressWarnings("unchecked")
    private S add(SingularAttribute attr, String op, Object value) {
        values.add(value);
        clauses.add(String.format("e.%s %s :p%d", attr.getName(), op, values.size() - 1));
        return (S) this;
    }

    @SuppressWarnings("unchecked")
    private S add(String clause) {
        clauses.add(clause);
        return (S) this;
    }

    public S eq(SingularAttribute attr, Object value) {
        return value == null ? isNull(attr) : add(attr, "=", value);
    }

    public S in(SingularAttribute attr, Collection<?> values) {
        return values.isEmpty() ? add("1 = 0") : add(attr, "in", values);
    }

    public S gt(SingularAttribute attr, Object value) {
        return add(attr, ">", value);
    }

    public S gte(SingularAttribute attr, Object value) {
        return add(attr, ">=", value);
    }

    public S lt(SingularAttribute attr, Object value) {
        return add(attr, "<", value);
    }

    public S lte(SingularAttribute attr, Object value) {
        return add(attr, "<=", value);
    }

    public S isNull(SingularAttribute attr) {
        return add("e." + attr.getName() + " is null");
    }

    protected String from() {
        return " from " + entityClass.getSimpleName() + " e" + (clauses.isEmpty() ? "" : " where " + String.join(" and ", clauses));
    }

    protected <T extends Query> T bind(T query) {
        for (int i = 0; i < values.size(); i++) {
            query.setParameter("p" + i, values.get(i));
        }
        return query;
    }

    protected DatabaseFacade dbf() {
        return DatabaseFacade.getInstance();
    }
}
