/*
 * Contract for objects that let configuration-change listeners be registered and later
 * unregistered.
 */
package unnamed;

public interface ConfigurationListenerHost {
    void addOnConfigurationChangedListener(ConfigurationChangedListener listener);
    void removeOnConfigurationChangedListener(ConfigurationChangedListener listener);
}
