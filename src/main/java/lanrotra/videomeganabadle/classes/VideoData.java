package lanrotra.videomeganabadle.classes;

public class VideoData {
    public String videoPath;
    public String videoName;
    /**
     * Holds the video's date as text.
     */
    public String videoDate;
}
