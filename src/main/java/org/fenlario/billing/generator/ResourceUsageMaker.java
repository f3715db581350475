package org.fenlario.billing.generator;

import java.util.List;

import org.fenlario.billing.Usage;

/**
 * Records the current state of resources of one kind as usage records.
 */
public interface ResourceUsageMaker {
    Class getResourceVOClass();

    List<Usage> make(List<String> resourceUuids);
}
