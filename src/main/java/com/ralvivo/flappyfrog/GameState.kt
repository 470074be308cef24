package com.ralvivo.flappyfrog

// The game's states; the frame loop runs while the state is at most ENDING.
enum class GameState { READY, PLAY, ENDING, STOP, BACKGROUND }
