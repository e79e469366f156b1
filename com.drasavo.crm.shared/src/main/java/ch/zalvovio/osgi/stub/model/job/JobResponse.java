package ch.zalvovio.osgi.stub.model.job;

import java.io.Serializable;

/**
 * Job response read out of an ACM response.
 */
public class JobResponse implements Serializable {

  /**
   * A fixed serialVersionUID keeps serialised instances readable across builds while the class
   * stays compatible.
   */
  private static final long serialVersionUID = 1L;
}
