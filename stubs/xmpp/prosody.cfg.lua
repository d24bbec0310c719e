-- Stands in for the app's XMPP server: Debian's prosody, run as a plain process by stubs.Xmpp (started
-- with the other stand-ins), which fills in @HOST@ (the backend stand-in's loopback address) and @DIR@
-- (its run directory: data, log, admin socket, and the stand-ins' TLS key and certificate as PEM).
-- XMPP domain "localhost" (R.string.server_xmpp), group and friend rooms on conference.localhost.
-- The backend stand-in creates accounts and rooms through the admin socket (prosodyctl shell).
run_as_root = true
data_path = "@DIR@/data"
log = { info = "@DIR@/prosody.log" }
certificates = "@DIR@"
interfaces = { "@HOST@" }
c2s_ports = { 5222 }
modules_enabled = { "disco", "roster", "saslauth", "tls", "ping", "smacks", "time", "version", "admin_shell", "admin_socket" }
modules_disabled = { "s2s" }
authentication = "internal_hashed"
c2s_require_encryption = true

VirtualHost "localhost"

Component "conference.localhost" "muc"
    muc_room_default_public = true
    muc_room_default_persistent = true
    -- A join replays no old messages: the app loads history from the backend.
    muc_room_default_history_length = 0
