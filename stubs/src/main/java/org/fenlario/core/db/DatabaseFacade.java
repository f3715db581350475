/* Stand-in for the management node (not the real node): see the README. */
package org.fenlario.core.db;

import java.util.function.Supplier;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.support.TransactionTemplate;

/** The node's database access over the Spring-managed JPA EntityManager. */
public class DatabaseFacade {
    private static DatabaseFacade instance;

    @PersistenceContext
    private EntityManager entityManager;
    private TransactionTemplate transactionTemplate;

    public DatabaseFacade() {
        instance = this;
    }

    /** For Q and SQL, which callers create with New, and for objects created with new. */
    public static DatabaseFacade getInstance() {
        return instance;
    }

    @Autowired
    public void setTransactionManager(PlatformTransactionManager transactionManager) {
        transactionTemplate = new TransactionTemplate(transactionManager);
    }

    public EntityManager getEntityManager() {
        return entityManager;
    }

    /** Runs the work in a transaction, joining the caller's where there is one. */
    public <T> T tx(Supplier<T> work) {
        return transactionTemplate.execute(status -> work.get());
    }

    public <T> T findByUuid(String uuid, Class<T> entityClass) {
        return entityManager.find(entityClass, uuid);
    }

    public <T> T persist(T entity) {
        return tx(() -> {
            entityManager.persist(entity);
            return entity;
        });
    }

    public <T> T merge(T entity) {
        return tx(() -> entityManager.merge(entity));
    }

    public <T> T updateAndRefresh(T entity) {
        return tx(() -> {
            T merged = entityManager.merge(entity);
            entityManager.flush();
            entityManager.refresh(merged);
            return merged;
        });
    }
}
