# Stand-in for the HuggingFace hub: serves the models in argv[1] on localhost.
import http.server, json, os, sys

class Hub(http.server.SimpleHTTPRequestHandler):
    def do_GET(self):
        if not self.path.startswith('/api/models/'):
            self.path = self.path.replace('/resolve/main/', '/', 1)
            return super().do_GET()
        files = os.listdir(self.path[12:])
        self.send_response(200)
        self.end_headers()
        self.wfile.write(json.dumps({'siblings': [{'rfilename': f} for f in files]}).encode())

os.chdir(sys.argv[1])
server = http.server.HTTPServer(('localhost', 0), Hub)
print(f'http://localhost:{server.server_port}', flush=True)
server.serve_forever()
