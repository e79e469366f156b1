#!/bin/sh
# Starts the server in Equinox from the layout that `mvn -B -ntp package -DskipTests` makes in launch/target/crm.
# Settings: launch/configuration/config.ini. Another application: start.sh -application ID [its arguments].
# The outside user check (stubs/auth/UserCheckServer, users in configuration/users.properties) runs beside it, and so
# does the eCall gateway (stubs/ecall/ECallGateway) on the port of config.ini's GalvoNexClient#url with SMSService's account.
cd "$(dirname "$0")/target/crm" || exit 1
java -cp plugins/stubs.jar stubs.auth.UserCheckServer 8091 configuration/users.properties &
USER_CHECK=$!
setting() { sed -n "s/^com.drasavo.crm.server.core.$1=//p" configuration/config.ini; }
java -cp "plugins/stubs.jar:lib/*" stubs.ecall.ECallGateway "$(setting 'webservice.consumer.GalvoNexClient#url' | sed 's/.*:\([0-9]*\)\/.*/\1/')" \
  "$(setting 'sms.SMSService#accountName')" "$(setting 'sms.SMSService#password')" &
ECALL=$!
trap 'kill $USER_CHECK $ECALL 2>/dev/null' EXIT INT TERM
java -Dosgi.framework="file:$PWD/plugins/org.eclipse.osgi.jar" -cp "plugins/org.eclipse.equinox.launcher.jar:lib/*" \
  org.eclipse.equinox.launcher.Main -install "$PWD" -configuration "$PWD/configuration" -consoleLog "$@"
