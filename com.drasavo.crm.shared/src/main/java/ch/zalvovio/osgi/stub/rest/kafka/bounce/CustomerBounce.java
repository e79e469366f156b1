package ch.zalvovio.osgi.stub.rest.kafka.bounce;

import java.io.Serializable;

/**
 * A customer bounce message received from the message bus.
 */
public class CustomerBounce implements Serializable {

  /**
   * A fixed serialVersionUID keeps serialised instances readable across builds while the class
   * stays compatible.
   */
  private static final long serialVersionUID = 1L;
}
