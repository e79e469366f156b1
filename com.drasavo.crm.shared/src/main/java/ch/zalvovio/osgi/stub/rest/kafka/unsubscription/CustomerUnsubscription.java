package ch.zalvovio.osgi.stub.rest.kafka.unsubscription;

import java.io.Serializable;

/**
 * A customer unsubscription message received from the message bus.
 */
public class CustomerUnsubscription implements Serializable {

  /**
   * A fixed serialVersionUID keeps serialised instances readable across builds while the class
   * stays compatible.
   */
  private static final long serialVersionUID = 1L;
}
