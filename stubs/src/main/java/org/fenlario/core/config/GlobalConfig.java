/* Stand-in for the management node (not the real node): see the README. */
package org.fenlario.core.config;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.fenlario.core.db.DatabaseFacade;

/** A setting of the node: its value is stored in GlobalConfigVO, else it is the default. */
public class GlobalConfig {
    private static final Map<String, GlobalConfig> configs = new ConcurrentHashMap<>();

    private final String category;
    private final String name;
    private final String defaultValue;
    private final List<GlobalConfigUpdateExtensionPoint> updateExtensions = new CopyOnWriteArrayList<>();
    private volatile String value;

    public GlobalConfig(String category, String name, String defaultValue) {
        this.category = category;
        this.name = name;
        this.defaultValue = defaultValue;
        configs.put(getIdentity(), this);
    }

    private GlobalConfig(GlobalConfig other) {
        category = other.category;
        name = other.name;
        defaultValue = other.defaultValue;
        value = other.value();
    }

    static GlobalConfig find(String category, String name) {
        return configs.get(category + "." + name);
    }

    public String getIdentity() {
        return category + "." + name;
    }

    public String value() {
        if (value == null) {
            GlobalConfigVO vo = DatabaseFacade.getInstance().findByUuid(getIdentity(), GlobalConfigVO.class);
            value = vo == null ? defaultValue : vo.getValue();
        }
        return value;
    }

    public <T> T value(Class<T> type) {
        String v = value();
        if (type == Boolean.class) {
            return type.cast(Boolean.valueOf(v));
        } else if (type == Long.class) {
            return type.cast(Long.valueOf(v));
        } else if (type == Integer.class) {
            return type.cast(Integer.valueOf(v));
        }
        return type.cast(v);
    }

    public void installUpdateExtension(GlobalConfigUpdateExtensionPoint extension) {
        updateExtensions.add(extension);
    }

    /** Stores the new value, then tells every installed update extension. */
    public void updateValue(String newValue) {
        GlobalConfig old = new GlobalConfig(this);
        DatabaseFacade.getInstance().merge(new GlobalConfigVO(getIdentity(), newValue));
        value = newValue;
        for (GlobalConfigUpdateExtensionPoint extension : updateExtensions) {
            extension.updateGlobalConfig(old, this);
        }
    }
}
