package ch.zalvovio.osgi.stub.model.cti;

import java.io.Serializable;

/**
 * The party a CTI call is placed to.
 */
public class ContactInfo implements Serializable {

  /**
   * A fixed serialVersionUID keeps serialised instances readable across builds while the class
   * stays compatible.
   */
  private static final long serialVersionUID = 1L;
}
