/*
 * Abstract base that exposes parts of a shared ComponentHolder, held in the inherited component
 * field, through typed getters. Each getter casts component to ComponentHolder, so it must already
 * hold one before any getter or onStart runs. Otherwise a ClassCastException is thrown, or a
 * NullPointerException if it is null. Fields read directly are passed to
 * ComponentHolder.ensureInitialized or ensureActive before they are used or returned.
 */
package unnamed;

public abstract class ProfileComponentBase extends FactoryBase {
    protected ProfileComponentBase() {
        super(0);
    }

    public final RepositoryHolder getRepository() {
        // The repository and layout state come from ComponentHolder methods rather than raw
        // fields, so no check is made here.
        return ((ComponentHolder) ((FactoryBase) this).component).getRepository();
    }

    public final DataStore2 getDataStore() {
        DataStore2 dataStore2 = ((ComponentHolder) ((FactoryBase) this).component).dataStore;
        ComponentHolder.ensureInitialized(dataStore2);
        return dataStore2;
    }

    @Override
    public final void onStart() {
        JobHolder jobHolder = ((ComponentHolder) ((FactoryBase) this).component).jobHolder;
        // The job holder is checked before onStart is forwarded to it.
        ComponentHolder.ensureActive(jobHolder);
        jobHolder.onStart();
    }

    public final LayoutState getLayoutState() {
        return ((ComponentHolder) ((FactoryBase) this).component).getLayoutState();
    }

    public final LayoutModel getLayoutModel() {
        ComponentHolder componentHolder = (ComponentHolder) ((FactoryBase) this).component;
        LayoutModel layoutModel = componentHolder.layoutModel;
        ComponentHolder.ensureInitialized(layoutModel);
        return layoutModel;
    }

    public final SoundState getSoundState() {
        SoundState soundState = ((ComponentHolder) ((FactoryBase) this).component).soundState;
        ComponentHolder.ensureInitialized(soundState);
        return soundState;
    }

    public final LayoutTheme getLayoutTheme() {
        LayoutTheme layoutTheme = ((ComponentHolder) ((FactoryBase) this).component).layoutTheme;
        ComponentHolder.ensureInitialized(layoutTheme);
        return layoutTheme;
    }
}
