import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import com.drasavo.crm.shared.core.address.CityFormData;
import com.drasavo.crm.shared.core.address.CityFormParam;
import com.drasavo.crm.shared.core.address.ICityProcessService;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.servicetunnel.ServiceTunnelRequest;
import org.eclipse.scout.rt.shared.servicetunnel.ServiceTunnelResponse;

/**
 * Example client (README): creates a city through the service tunnel at /process with a user's credentials, loads it
 * back and prints it. Arguments: [url [user password]].
 */
public class ExampleClient {

  public static void main(String[] args) throws Exception {
    String url = args.length > 0 ? args[0] : "http://127.0.0.1:8080/process";
    // User and password are taken from the arguments only when both are given; with just a URL,
    // both stay at their defaults.
    String user = args.length > 2 ? args[1] : "admin";
    String password = args.length > 2 ? args[2] : "admin";
    CityFormData loaded = createAndLoad(url, user, password, "3000", "Bern");
    System.out.println("loaded city " + loaded.getCityKey() + ": " + loaded.getZipCode().getValue() + " " + loaded.getCity().getValue());
  }

  public static CityFormData createAndLoad(String url, String user, String password, String zipCode, String city) throws Exception {
    CityFormData formData = new CityFormData();
    formData.getZipCode().setValue(zipCode);
    formData.getCity().setValue(city);
    // The parameter types must be the ones the interface declares (AbstractFormData, not
    // CityFormData), because the method is looked up by its exact signature.
    CityFormData created = (CityFormData) call(url, user, password, ICityProcessService.class, "create", new Class<?>[]{AbstractFormData.class}, formData);
    CityFormParam param = new CityFormParam();
    param.setCityKey(created.getCityKey());
    return (CityFormData) call(url, user, password, ICityProcessService.class, "load", new Class<?>[]{CityFormParam.class}, param);
  }

  /** One service-tunnel request: the serialized call in, the serialized response out. */
  static Object call(String url, String user, String password, Class<?> service, String operation, Class<?>[] types, Object... args) throws Exception {
    // getMethod throws NoSuchMethodException before any request is sent when the types do not
    // match a public method of the service exactly.
    ServiceTunnelRequest request = new ServiceTunnelRequest("1.0.0", service, service.getMethod(operation, types), args);
    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
    connection.setRequestMethod("POST");
    connection.setDoOutput(true);
    connection.setRequestProperty("Content-Type", "application/octet-stream");
    // Every request carries the credentials as HTTP Basic itself, so each call stands alone.
    connection.setRequestProperty("Authorization", "Basic " + Base64.getEncoder().encodeToString((user + ":" + password).getBytes(StandardCharsets.UTF_8)));
    try (OutputStream out = connection.getOutputStream()) {
      ObjectOutputStream oout = new ObjectOutputStream(out);
      oout.writeObject(request);
      oout.flush();
    }
    // A non-200 answer is thrown without a cause, unlike a server exception below, so callers that
    // check getCause can tell the two apart.
    if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
      throw new IllegalStateException(operation + ": HTTP " + connection.getResponseCode());
    }
    try (InputStream in = connection.getInputStream()) {
      ServiceTunnelResponse response = (ServiceTunnelResponse) new ObjectInputStream(in).readObject();
      // A failed service call still comes back as a 200 answer carrying the exception; it becomes
      // the cause here, which the tests check for VetoException and its message.
      if (response.getException() != null) {
        throw new IllegalStateException(operation + " failed", response.getException());
      }
      return response.getData();
    }
  }
}
