/*
 * Value key that pairs a Resources object with a theme, for use in hash-based lookups.
 */
package unnamed;

import android.content.res.Resources;

import java.util.Objects;

public final class ResourcesThemeKey {
    public final Resources mResources;
    public final Resources.Theme mTheme;

    public ResourcesThemeKey(Resources resources, Resources.Theme theme) {
        this.mResources = resources;
        this.mTheme = theme;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ResourcesThemeKey resourcesThemeKey = (ResourcesThemeKey) obj;
        // Equality needs exactly the same class. mResources must be non-null on this side, while
        // the theme is compared null-safely, so two null themes match.
        return this.mResources.equals(resourcesThemeKey.mResources) && Objects.equals(this.mTheme, resourcesThemeKey.mTheme);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Objects.hash(this.mResources, this.mTheme);
    }
}
