package ch.zalvovio.osgi.stub.rest.kafka.campain;

import java.io.Serializable;

/**
 * A customer campaign message received from the message bus.
 */
public class CustomerCampaign implements Serializable {

  /**
   * A fixed serialVersionUID keeps serialised instances readable across builds while the class
   * stays compatible.
   */
  private static final long serialVersionUID = 1L;
}
