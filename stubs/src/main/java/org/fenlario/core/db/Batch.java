/* Stand-in for the management node (not the real node): see the README. */
package org.fenlario.core.db;

import javax.persistence.EntityManager;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Configurable;

/** What a batch's scripts use; dbf is injected by Spring's bean configurer when the batch is built. */
@Configurable
public abstract class Batch {
    @Autowired
    protected DatabaseFacade dbf;

    private EntityManager em() {
        return dbf.getEntityManager();
    }

    protected <K> K persist(K entity) {
        em().persist(entity);
        return entity;
    }

    protected <K> K merge(K entity) {
        return em().merge(entity);
    }

    /** The entity as it is stored now. */
    protected <K> K reload(K entity) {
        em().flush();
        em().refresh(entity);
        return entity;
    }

    protected Q q(Class<?> entityClass) {
        return Q.New(entityClass);
    }

    protected SQL sql(Class<?> entityClass) {
        return SQL.New(entityClass);
    }
}
