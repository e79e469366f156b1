// Stand-in for the framework class org.eclipse.scout.commons.holders.ByteArrayHolder (no registry serves it);
// only the members callers use.
package org.eclipse.scout.commons.holders;

public class ByteArrayHolder extends Holder<byte[]> {
  private static final long serialVersionUID = 1L;

  public ByteArrayHolder() {
    super(byte[].class);
  }
}
