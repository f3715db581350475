/* Stand-in for the management node (not the real node): see the README. */
package org.fenlario.header.identity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/** Which account owns which resource. */
@Entity
@Table
public class AccountResourceRefVO {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column
    private long id;
    @Column
    private String ownerAccountUuid;
    @Column
    private String resourceUuid;
    @Column
    private String resourceType;
}
