// The growing compile set: build/compile-set.txt names the files and folders under src/main/java that compile today
// (a folder ending in "/" takes all it holds, subfolders too; "dir/*" only the files directly in dir). They are
// copied to target/compile-src, the only source root that kotlinc and javac read. The list only grows.
def src = new File(project.basedir, 'src/main/java')
def out = new File(project.build.directory, 'compile-src')
def wanted = [:]
def lists = [new File(project.basedir, 'build/compile-set.txt')]
def extra = session.userProperties['compile.set.extra'] ?: project.properties['compile.set.extra']  // -D reaches userProperties only
if (extra) lists << new File(project.basedir, extra)
lists.each { list -> list.eachLine('UTF-8') { l ->
  l = l.replaceAll(/#.*/, '').trim(); if (!l) return
  def f = new File(src, l.replaceAll(/\/\*$/, ''))
  if (!f.exists()) throw new RuntimeException("${list.name} names ${l}, which is not under src/main/java")
  if (f.isFile()) wanted[l] = f
  else if (l.endsWith('/*')) f.eachFile { if (it.isFile()) wanted[src.toPath().relativize(it.toPath()).toString()] = it }
  else f.eachFileRecurse { if (it.isFile()) wanted[src.toPath().relativize(it.toPath()).toString()] = it }
} }
// stubs/: the stand-ins for outside SDKs that no registry serves (see README) are always compiled; stubs/backend (the
// backend server's stand-in, a program of its own that the tests compile) and stubs/host (the host's stand-ins, which the
// tests' Robolectric set-up installs) are not part of the app
def stubs = new File(project.basedir, 'stubs')
def backend = new File(stubs, 'backend').toPath()
def host = new File(stubs, 'host').toPath()
if (stubs.isDirectory()) stubs.eachFileRecurse { if (it.isFile() && !it.toPath().startsWith(backend) && !it.toPath().startsWith(host)) wanted[stubs.toPath().relativize(it.toPath()).toString()] = it }
if (out.isDirectory()) out.eachFileRecurse { if (it.isFile() && !wanted.containsKey(out.toPath().relativize(it.toPath()).toString())) it.delete() }
wanted.each { rel, f ->
  def o = new File(out, rel)
  if (!o.isFile() || o.lastModified() != f.lastModified() || o.length() != f.length()) {
    o.parentFile.mkdirs(); o.bytes = f.bytes; o.setLastModified(f.lastModified())
  }
}
log.info("compile set: ${wanted.size()} file(s) from build/compile-set.txt")
