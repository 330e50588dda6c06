package lanrotra.videomeganabadle.adapter;

public class AppClass {
    /**
     * The app's own folder under Movies, where its videos are saved.
     */
    public static String folder_name = "Video Mega Nabadle";
}
