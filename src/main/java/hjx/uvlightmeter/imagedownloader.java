package hjx.uvlightmeter;

//Module that the other modules name as a field; nothing calls it.
public class imagedownloader {
}
