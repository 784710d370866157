package unnamed;

/**
 * A keyed task that remembers the queue it belongs to.
 */
public final class TaggedTask extends KeyedTask {
  public final TaskQueue parent;

  public TaggedTask(TaskQueue parent, IdentityStringKey key) {
    super(key);
    this.parent = parent;
  }
}
