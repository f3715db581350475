/* Stand-in for the management node (not the real node): see the README. */
package org.fenlario.core.plugin;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;

/** Answers extension lists from the node context's beans of the type. */
public class PluginRegistry {
    @Autowired
    private ApplicationContext context;

    public <T> List<T> getExtensionList(Class<T> type) {
        return new ArrayList<>(context.getBeansOfType(type).values());
    }
}
