/* Stand-in for the management node (not the real node): see the README. */
package org.fenlario.core.db;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.persistence.TypedQuery;
import javax.persistence.metamodel.SingularAttribute;

/** A query of one entity class: conditions, selected attributes, order, offset and limit. */
public class Q extends Conditions<Q> {
    private final List<SingularAttribute> selects = new ArrayList<>();
    private final List<String> orders = new ArrayList<>();
    private Integer limit;
    private Integer offset;

    private Q(Class<?> entityClass) {
        super(entityClass);
    }

    public static Q New(Class<?> entityClass) {
        return new Q(entityClass);
    }

    public Q select(SingularAttribute... attrs) {
        selects.clear();
        selects.addAll(Arrays.asList(attrs));
        return this;
    }

    public Q orderBy(SingularAttribute attr, boolean ascending) {
        orders.add("e." + attr.getName() + (ascending ? " asc" : " desc"));
        return this;
    }

    public Q limit(int limit) {
        this.limit = limit;
        return this;
    }

    public Q offset(int offset) {
        this.offset = offset;
        return this;
    }

    public long count() {
        return bind(dbf().getEntityManager().createQuery("select count(e)" + from(), Long.class)).getSingleResult();
    }

    public boolean isExists() {
        return count() > 0;
    }

    public <T> List<T> list() {
        return run("select e");
    }

    public <T> T find() {
        List<T> list = limit(1).list();
        return list.isEmpty() ? null : list.get(0);
    }

    public <T> List<T> listValues() {
        List<String> names = new ArrayList<>();
        for (SingularAttribute attr : selects) {
            names.add("e." + attr.getName());
        }
        return run("select " + String.join(", ", names));
    }

    public <T> T findValue() {
        List<T> list = limit(1).listValues();
        return list.isEmpty() ? null : list.get(0);
    }

    @SuppressWarnings("unchecked")
    private <T> List<T> run(String select) {
        String order = orders.isEmpty() ? "" : " order by " + String.join(", ", orders);
        TypedQuery<Object> query = bind(dbf().getEntityManager().createQuery(select + from() + order, Object.class));
        if (limit != null) {
            query.setMaxResults(limit);
        }
        if (offset != null) {
            query.setFirstResult(offset);
        }
        return (List<T>) query.getResultList();
    }
}
