// Runs in phase 'validate', before build/aapt.sh. The older start's first run (UpdateAction's
// firstTimeInstall) copies BelteNex.zip, firstaid-1-v0.zip and legal_js-<LEGAL_VERSION>.zip from the
// assets and unzips them, flat, into the app directory. Each folder under src/main/content becomes
// target/content-assets/<folder>.zip holding its files, where a .sql file is run into a SQLite
// database of the same name ending in .db (BelteNex.sql -> BelteNex.db); aapt adds that folder to
// the assets.
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

def sources = new File(project.basedir, 'src/main/content')
def out = new File(project.build.directory, 'content-assets')
def work = new File(project.build.directory, 'content')
out.deleteDir(); work.deleteDir()
out.mkdirs(); work.mkdirs()
sources.listFiles().findAll { it.directory }.each { dir ->
    def files = dir.listFiles().findAll { it.file }.sort { it.name }.collect { f ->
        if (!f.name.endsWith('.sql')) return f
        def db = new File(work, f.name.replaceAll(/\.sql$/, '.db'))
        def connection = new org.sqlite.JDBC().connect('jdbc:sqlite:' + db.path, new Properties())
        try {
            def statement = connection.createStatement()
            f.getText('UTF-8').replaceAll(/(?m)^--.*$/, '').split(/;\s*\n/).findAll { it.trim() }.each {
                statement.executeUpdate(it)
            }
        } finally {
            connection.close()
        }
        db
    }
    new ZipOutputStream(new FileOutputStream(new File(out, dir.name + '.zip'))).withCloseable { zip ->
        files.each { f ->
            zip.putNextEntry(new ZipEntry(f.name))
            zip.write(f.bytes)
            zip.closeEntry()
        }
    }
}
